package get.dukan.driver.app;

public final class BuildConfig {
}
