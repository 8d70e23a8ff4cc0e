/*
 * Groups the Listener contract: success with data, error with code and message, and completion.
 */
package elvilia;

public interface ResultCallbacks {


     public  interface Listener{

         void onSuccess(String data);
         void onError(int errcode, String errmsg);

         void onComplete();
     }

}
