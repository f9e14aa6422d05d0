/*
 * Holds six app configuration strings and requires only the application id to be set. Equality and
 * hashing cover all six fields, so options built from the same strings compare equal and hash
 * alike.
 */
package com.raltalix.nativeX;

import java.util.Arrays;

public final class AppOptions {
  public final String applicationId;
  private final String apiKey;
  private final String databaseUrl;
  private final String projectId;
  public final String gcmSenderId;
  private final String storageBucket;

  AppOptions(
      String applicationId,
      String apiKey,
      String databaseUrl,
      String projectId,
      String gcmSenderId,
      String storageBucket) {
    // The check runs before any field is assigned, so no options object is ever built whose id
    // StringHelper.isEmpty reports as empty.
    Preconditions.checkState(
        !StringHelper.isEmpty(applicationId), "ApplicationId must be set.");
    this.applicationId = applicationId;
    this.apiKey = apiKey;
    this.databaseUrl = databaseUrl;
    this.projectId = projectId;
    this.gcmSenderId = gcmSenderId;
    this.storageBucket = storageBucket;
  }

  @Override
  public boolean equals(Object o) {
    // instanceof is false for null, so equals(null) returns false here. Because the class is
    // final, every match is an exact AppOptions.
    if (!(o instanceof AppOptions)) {
      return false;
    }
    AppOptions rhs = (AppOptions) o;
    // The fields are compared one by one, and the result is true only when all six match.
    return ObjectHelpers.equal(applicationId, rhs.applicationId)
        && ObjectHelpers.equal(apiKey, rhs.apiKey)
        && ObjectHelpers.equal(databaseUrl, rhs.databaseUrl)
        && ObjectHelpers.equal(projectId, rhs.projectId)
        && ObjectHelpers.equal(gcmSenderId, rhs.gcmSenderId)
        && ObjectHelpers.equal(storageBucket, rhs.storageBucket);
  }

  @Override
  public int hashCode() {
    // This hashes the same six fields that equals compares, in a fixed order. Arrays.hashCode
    // gives the same value for arrays whose elements are equal, so equal options get equal hash
    // codes.
    return Arrays.hashCode(
        new Object[] {applicationId, apiKey, databaseUrl, projectId, gcmSenderId, storageBucket});
  }

  @Override
  public String toString() {
    return ObjectHelpers.toStringHelper(this)
        .add("applicationId", applicationId)
        .add("apiKey", apiKey)
        .add("databaseUrl", databaseUrl)
        .add("gcmSenderId", gcmSenderId)
        .add("storageBucket", storageBucket)
        .toString();
  }
}
