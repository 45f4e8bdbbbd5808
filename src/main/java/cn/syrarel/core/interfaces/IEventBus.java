/*
 * Declares a matching pair of hooks for registering with an event bus and unregistering from it.
 */
package cn.syrarel.core.interfaces;

public interface IEventBus {
    void eventBusRegister();

    void eventBusUnregister();
}
