package di;

/**
 * The login screen's component, made from the AuthComponent.
 */
public interface LoginComponent {
}
