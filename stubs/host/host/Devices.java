// Stand-in for the phone's IR hardware services, which the app gets from getSystemService and calls
// by Reflection: Android's "consumer_ir" emitter and Samsung's "irda" service. Each records what
// it was sent.
package host;

import android.app.Application;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

public class Devices {
    /** One transmission: carrier frequency in Hz and the on/off pattern as sent. */
    public record Tx(int frequency, int[] pattern) {
        public String toString() { return frequency + " Hz " + Arrays.toString(pattern); }
    }

    public static class Emitter {
        public final List<Tx> sent = new ArrayList<>();
        public boolean hasIrEmitter() { return true; }
        public void transmit(int carrierFrequency, int[] pattern) { sent.add(new Tx(carrierFrequency, pattern.clone())); }
    }

    public static class Irda {
        public final List<String> sent = new ArrayList<>();
        public void write_irsend(String command) { sent.add(command); }
    }

    /** Publishes the stand-ins on the app's context; a null one leaves that service absent. */
    public static void register(Application app, Emitter emitter, Irda irda) {
        ShadowContextImpl sc = Shadow.extract(app.getBaseContext());
        sc.setSystemService("consumer_ir", emitter);
        sc.setSystemService("irda", irda);
    }
}
