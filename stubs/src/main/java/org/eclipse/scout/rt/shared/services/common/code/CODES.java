// Stand-in for the framework's CODES: access to code types through the registered ICodeService (or a local cache when none is registered).
package org.eclipse.scout.rt.shared.services.common.code;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.scout.service.SERVICES;

public final class CODES {
  private static final ConcurrentHashMap<Class<?>, ICodeType<?>> LOCAL = new ConcurrentHashMap<Class<?>, ICodeType<?>>();

  private CODES() {
  }

  @SuppressWarnings("rawtypes")
  public static <T extends ICodeType> T getCodeType(Class<T> type) {
    ICodeService service = SERVICES.getService(ICodeService.class);
    if (service != null) {
      return service.getCodeType(type);
    }
    return type.cast(LOCAL.computeIfAbsent(type, c -> create(type)));
  }

  /**
   * Drops the cached code type and creates it anew (the type is a code type class, e.g. a Uid's code type class).
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static ICodeType<?> reloadCodeType(Class<?> type) {
    Class<? extends ICodeType> t = (Class<? extends ICodeType>) type;
    ICodeService service = SERVICES.getService(ICodeService.class);
    if (service != null) {
      return service.reloadCodeType(t);
    }
    ICodeType<?> c = create(t);
    LOCAL.put(type, c);
    return c;
  }

  public static ICodeType<?>[] reloadCodeTypes(Class<?>... types) {
    ICodeType<?>[] result = new ICodeType<?>[types.length];
    for (int i = 0; i < types.length; i++) {
      result[i] = reloadCodeType(types[i]);
    }
    return result;
  }

  private static <T> T create(Class<T> type) {
    try {
      return type.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create code type " + type.getName(), e);
    }
  }
}
