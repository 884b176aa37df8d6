// Stands in for kotpref's preference settings (kotpref keeps them in its pref delegates'
// constructors): the key, whether the value is committed at once, and whether it is encrypted.
package config;

public final class PreferenceConfig {
    public final String key;
    public final boolean commitByDefault;
    public final boolean encrypted;

    public PreferenceConfig(String key, boolean commitByDefault, boolean encrypted) {
        this.key = key;
        this.commitByDefault = commitByDefault;
        this.encrypted = encrypted;
    }
}
