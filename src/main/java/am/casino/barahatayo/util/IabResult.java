package am.casino.barahatayo.util;

/**
 * Represents the result of an in-app billing operation. A result is composed of a response code (an
 * integer) and possibly a message (String). You can get those by calling
 * {@link getResponse} and {@link getMessage()}, respectively. You can also inquire whether a
 * result is a success or a failure by calling {@link isSuccess()} and {@link isFailure()}.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // A null or blank message falls back to the description of the response code alone.
        // Otherwise that description is appended in parentheses after the given message.
        if (message == null || message.trim().length() == 0) {
            mMessage = IabHelper.getResponseDesc(response);
        }
        else {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }
    public int getResponse() { return mResponse; }
    public String getMessage() { return mMessage; }
    /**
     * Only response 0 counts as success. isFailure is its exact negation, so every other code is a
     * failure, including the -1005 tested by isUserCancel.
     */
    public boolean isSuccess() { return mResponse == 0; }
    public boolean isUserCancel(){return mResponse == -1005;}
    public boolean isServiceUnavailable() { return mResponse == 2;}
    public boolean isItemUnavailable() { return mResponse == 4;}
    public boolean isDeveloperError() { return mResponse == 5;}
    public boolean isError() { return mResponse == 6;}
    public boolean isItemAlreadyOwned() { return mResponse == 7;}
    public boolean isItemNotOwned() { return mResponse == 8;}
    public boolean isBillingUnavailable(){ return mResponse == 3;}
    public boolean isFailure() { return !isSuccess(); }
    public String toString() { return "IabResult: " + getMessage(); }
}
