// Stand-in for the framework's CODES: access to code types through the registered ICodeService (or a local cache when none is registered).
package org.eclipse.scout.rt.shared.services.common.code;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.scout.service.SERVICES;

public final class CODES {
  private static final ConcurrentHashMap<Class<?>, ICodeType<?>> LOCAL = new ConcurrentHashMap<Class<?>, ICodeType<?>>();

  private CODES() {
  }

  public static <T extends ICodeType<?>> T getCodeType(Class<T> type) {
    ICodeService service = SERVICES.getService(ICodeService.class);
    if (service != null) {
      return service.getCodeType(type);
    }
    return type.cast(LOCAL.computeIfAbsent(type, c -> {
      try {
        return type.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot create code type " + type.getName(), e);
      }
    }));
  }
}
