package elvilia;

/** Cloud-game message client: its listener gets the channel's messages. */
public class SdkClient {
    public MessageListener listener;

    public static class ResponseHandler {
        /**
         * The client this handler serves; null until assigned.
         */
        public SdkClient client;
    }
}
