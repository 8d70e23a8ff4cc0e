package elvilia;

/** Part of the EventBus replacement: the background poster's entry type (no members are used). */
public class SdkPoolingEvent {
}
