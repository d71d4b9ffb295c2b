package app.component;

/** The graph of the client feature screens (AppComponentImpl2). */
public interface AppComponent {
}
