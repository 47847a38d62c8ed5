/*
 * Holds a single reference to the missed-calls adapter, which stays null until it is assigned.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

/**
 * Row holder that reaches the missed-calls fragment through its adapter.
 */
class CallLogHolder {
    CallLogAdapter2 adapter;
}
