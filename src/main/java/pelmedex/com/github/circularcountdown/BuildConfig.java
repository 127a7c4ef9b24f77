package pelmedex.com.github.circularcountdown;

public final class BuildConfig {
}
