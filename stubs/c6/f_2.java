// Flutter engine stand-in: the binary messenger under its obfuscated name; the most derived of the messenger names, so one
// instance serves every caller.
package c6;

public class f_2 extends messaging.Messenger {
}
