// Stand-in for the phone platform's in-app billing helper, which is not part of this project.
// It holds only the response descriptions that IabResult asks for; no billing happens here.
package am.casino.barahatayo.util;

public class IabHelper {
    public static String getResponseDesc(int code) {
        switch (code) {
            case 0: return "OK";
            case 2: return "Billing service unavailable";
            case 3: return "Billing unavailable";
            case 4: return "Item unavailable";
            case 5: return "Developer error";
            case 6: return "Error";
            case 7: return "Item already owned";
            case 8: return "Item not owned";
            case -1005: return "User cancelled";
            default: return "Unknown response " + code;
        }
    }
}
