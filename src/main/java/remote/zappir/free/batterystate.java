package remote.zappir.free;

// Named only as a field type by the other modules; no member of it is used.
public class batterystate {
}
