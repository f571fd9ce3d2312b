package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheCallbackProvider;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionedCodeTypeCache;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * The code type cache, which also answers the language of a locale.
 */
public class LcmPartitionedCodeTypeCache extends PartitionedCodeTypeCache {

  public LcmPartitionedCodeTypeCache(IPartitionedCacheCallbackProvider<ICodeType<?>> callbackProvider, ReentrantReadWriteLock cacheLock) {
    super(callbackProvider, cacheLock);
  }

  /**
   * The language uid per locale text (e.g. "de" and "de_CH") of the active languages.
   */
  public Map<String, Uid> getLocaleLanguageUidMap() {
    Map<String, Uid> map = new HashMap<String, Uid>();
    // Reads the language codes of the current partition from this cache. The map is rebuilt on
    // every call.
    ICodeType<?> languages = get(LanguageCodeType.class, PartitionUid.get());
    for (ICode<?> c : languages.getCodes()) {
      if (c instanceof ILanguageCode && ((ILanguageCode) c).getLocale() != null) {
        Locale locale = ((ILanguageCode) c).getLocale();
        map.put(locale.toString(), ((ILanguageCode) c).getId());
        // The full locale text always overwrites; putIfAbsent keeps the first code for a bare
        // language. E.g. codes for de_CH, then de: "de_CH" and "de" first both point at the de_CH
        // code, then the de code replaces the "de" entry.
        map.putIfAbsent(locale.getLanguage(), ((ILanguageCode) c).getId());
      }
    }
    return map;
  }

  /**
   * The language of the locale (its full text, else its language), null if none.
   */
  public Uid getLanguageUidForLocale(Locale locale) {
    if (locale == null) {
      return null;
    }
    Map<String, Uid> map = getLocaleLanguageUidMap();
    // Exact match first, so de_CH prefers its own code over the plain de code.
    Uid uid = map.get(locale.toString());
    return uid != null ? uid : map.get(locale.getLanguage());
  }
}
