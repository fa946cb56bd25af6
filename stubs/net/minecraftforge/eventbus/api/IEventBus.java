// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
    List<Object> targets();
    static IEventBus create() { List<Object> targets = new ArrayList<>(); return () -> targets; }
    default void register(Object target) { targets().add(target); }
    /**
     * No priorities or cancellation here, unlike Forge's bus.
     */
    default void post(Object event) {
        for (Object target : targets()) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try { method.invoke(target, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
                }
            }
        }
    }
}
