package com.raltalix.nativeX;

/**
 * Helper class for HTTP status checks
 */
public final class HttpStatusUtil
{
    /**
     * Classifies an HTTP status code.
     *
     * @param httpStatus the status code of a response.
     * @return 0 for 2xx and 4xx codes, 1 for all other codes (below 200, 3xx, 500 and above)
     */
    public static int isRedirectOrServerError(int httpStatus)
    {
        int val = 0;
        // Worked values: 204 and 404 give 0, while 302, 101 and 503 give 1.
        if(httpStatus < 200 || httpStatus > 299){
            if(httpStatus >= 300 && httpStatus <= 399){
                val = 1;
            }
            else if (httpStatus < 400 || httpStatus > 499) {
                val = 1;
            }
        }
        return val;
    }
}
