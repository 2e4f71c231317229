package di;

/**
 * The image module instance the SDK component's builder accepts (SdkComponent.Builder#setImageModule); the SDK graph
 * takes nothing from it.
 */
public class ImageModule {
}
