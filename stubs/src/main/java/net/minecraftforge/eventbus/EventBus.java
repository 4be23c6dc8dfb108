// Stand-in for Forge's EventBus (host): plain behaviour, only what this mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * A listener added as a bare Consumer has no readable event type. It is offered each event; a
	 * ClassCastException raised at its own entry (before any of its code runs) marks that event
	 * class as not its type, and it is not offered that class again.
	 */
	private static final class Listener {
		final Class<?> type;
		final EventPriority priority;
		final boolean receiveCanceled;
		final Consumer<Event> call;
		final Set<Class<?>> refused = ConcurrentHashMap.newKeySet();

		Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
			this.type = type;
			this.priority = priority;
			this.receiveCanceled = receiveCanceled;
			this.call = call;
		}
	}

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> owner = isClass ? (Class<?>) target : target.getClass();
		try {
			// initialises the class, as Forge's registration does, even when it has no handlers
			Class.forName(owner.getName(), true, owner.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// Every declared method is read, including private ones (setAccessible below lets them be
		// called), but inherited ones are not. Forge's bus reads public methods, inherited ones
		// included. So a private handler that fires here is not registered there, and an inherited
		// one registered there is missed here.
		for (Method method : owner.getDeclaredMethods()) {
			SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(method.getModifiers()) != isClass)
				continue;
			if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
			method.setAccessible(true);
			Object instance = isClass ? null : target;
			add(new Listener(method.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), event -> {
				try {
					method.invoke(instance, event);
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException r)
						throw r;
					if (e.getCause() instanceof Error err)
						throw err;
					throw new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}));
		}
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) {
		addListener(EventPriority.NORMAL, consumer);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
		add(new Listener(null, priority, false, (Consumer<Event>) consumer));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(eventType, priority, receiveCanceled, (Consumer<Event>) consumer));
	}

	private synchronized void add(Listener listener) {
		listeners.add(listener);
		listeners.sort(Comparator.comparing(l -> l.priority));
	}

	@Override
	public boolean post(Event event) {
		List<Listener> snapshot;
		synchronized (this) {
			snapshot = new ArrayList<>(listeners);
		}
		for (Listener l : snapshot) {
			if (event.isCanceled() && !l.receiveCanceled)
				continue;
			if (l.type != null) {
				if (l.type.isInstance(event))
					l.call.accept(event);
			} else if (!l.refused.contains(event.getClass())) {
				try {
					l.call.accept(event);
				} catch (ClassCastException e) {
					StackTraceElement[] trace = e.getStackTrace();
					if (trace.length == 0 || !trace[0].getClassName().equals(EventBus.class.getName()))
						throw e;
					l.refused.add(event.getClass());
				}
			}
		}
		return event.isCanceled();
	}
}
