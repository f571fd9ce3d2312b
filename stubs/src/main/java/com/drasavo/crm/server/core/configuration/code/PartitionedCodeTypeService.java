// Stand-in for the host platform's partitioned code type service: the code service of the server (CODES), code types cached per class and partition.
package com.drasavo.crm.server.core.configuration.code;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeService;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

import com.drasavo.crm.server.core.common.cache.AbstractPartitionedItemService;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCache;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheCallbackProvider;
import com.drasavo.crm.shared.core.common.cache.PartitionedCachesLock;
import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionedCodeTypeServiceSupport;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.PartitionedCodeTypeCache;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class PartitionedCodeTypeService extends AbstractPartitionedItemService<ICodeType<?>, AbstractPartitionedCodeTypeServiceSupport> implements IPartitionedCodeTypeService, ICodeService {

  @Override
  protected AbstractPartitionedCodeTypeServiceSupport createSupport() {
    return new P_PartitionedCodeTypeServiceSupport(PartitionedCachesLock.LOCK);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public <T extends ICodeType> T getCodeType(Class<T> type) {
    return type.cast(getSupport().getItem((Class) type));
  }

  @Override
  @SuppressWarnings("rawtypes")
  public <T extends ICodeType> T reloadCodeType(Class<T> type) {
    getSupport().remove(type);
    return getCodeType(type);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public List<Uid> getAllChildrenOrderedBySiblings(Class<? extends ICodeType> codeType, Uid parentUid) {
    ICodeType<Uid> t = (ICodeType<Uid>) CODES.getCodeType((Class) codeType);
    List<Uid> result = new ArrayList<Uid>();
    if (parentUid == null) {
      for (ICode<Uid> c : t.getCodes()) {
        add(result, c);
      }
      return result;
    }
    ICode<Uid> parent = t.getCode(parentUid);
    if (parent != null) {
      for (ICode<Uid> c : parent.getChildCodes()) {
        add(result, c);
      }
    }
    return result;
  }

  private static void add(List<Uid> result, ICode<Uid> c) {
    result.add(c.getId());
    for (ICode<Uid> child : c.getChildCodes()) {
      add(result, child);
    }
  }

  protected class P_PartitionedCodeTypeServiceSupport extends AbstractPartitionedCodeTypeServiceSupport {

    public P_PartitionedCodeTypeServiceSupport(ReentrantReadWriteLock cacheLock) {
      super(cacheLock);
    }

    @Override
    protected IPartitionedCache<ICodeType<?>> createCache(IPartitionedCacheCallbackProvider<ICodeType<?>> callbackProvider, ReentrantReadWriteLock cacheLock) {
      return new PartitionedCodeTypeCache(callbackProvider, cacheLock);
    }

    @Override
    protected IPartitionedCacheCallbackProvider<ICodeType<?>> getCallbackProvider() {
      return r -> createInstance(r);
    }
  }
}
