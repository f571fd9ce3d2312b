// Stand-in for the host platform's semaphore service: the locks are rows of table BSI_SEMAPHORE (item number and type, holding user, time;
// made with the schema, sql/sequences.sql), written in the caller's transaction.
package com.drasavo.crm.server.core.common.semaphore;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.jdbc.ReturningWork;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public class SemaphoreBaseService extends AbstractService implements ISemaphoreBaseService {

  @Override
  public SemaphoreToken acquire(final IDomainRootKey itemKey) throws ProcessingException {
    final Long userNr = currentUserNr();
    final long typeId = typeId(itemKey);
    Object holder = work(new ReturningWork<Object>() {
      @Override
      public Object execute(Connection c) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("SELECT USER_NR FROM BSI_SEMAPHORE WHERE ITEM_KEY0_NR = ? AND ITEM_TYPE_ID = ?")) {
          ps.setLong(1, itemKey.unwrap());
          ps.setLong(2, typeId);
          try (ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
              long held = rs.getLong(1);
              return rs.wasNull() || (userNr != null && held == userNr) ? Boolean.TRUE : held;
            }
          }
        }
        try (PreparedStatement ps = c.prepareStatement("INSERT INTO BSI_SEMAPHORE (ITEM_KEY0_NR, ITEM_TYPE_ID, USER_NR, EVT_ACQUIRED) VALUES (?, ?, ?, ?)")) {
          ps.setLong(1, itemKey.unwrap());
          ps.setLong(2, typeId);
          ps.setObject(3, userNr);
          ps.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
          ps.executeUpdate();
        }
        return Boolean.TRUE;
      }
    });
    if (holder != Boolean.TRUE) {
      throw new VetoException("The item is being edited by another user (" + holder + ").");
    }
    return new SemaphoreToken(itemKey, userNr, new Date());
  }

  @Override
  public void release(SemaphoreToken... tokens) throws ProcessingException {
    release(tokens != null ? Arrays.asList(tokens) : null);
  }

  @Override
  public void release(final Collection<SemaphoreToken> tokens) throws ProcessingException {
    if (tokens == null || tokens.isEmpty()) {
      return;
    }
    work(new ReturningWork<Object>() {
      @Override
      public Object execute(Connection c) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("DELETE FROM BSI_SEMAPHORE WHERE ITEM_KEY0_NR = ? AND ITEM_TYPE_ID = ?")) {
          for (SemaphoreToken t : tokens) {
            if (t != null && t.getItemKey() != null) {
              ps.setLong(1, t.getItemKey().unwrap());
              ps.setLong(2, typeId(t.getItemKey()));
              ps.executeUpdate();
            }
          }
        }
        return null;
      }
    });
  }

  @Override
  public void release(IDomainRootKey... itemKeys) throws ProcessingException {
    if (itemKeys == null) {
      return;
    }
    java.util.List<SemaphoreToken> tokens = new java.util.ArrayList<SemaphoreToken>();
    for (IDomainRootKey k : itemKeys) {
      if (k != null) {
        tokens.add(new SemaphoreToken(k, null, null));
      }
    }
    release(tokens);
  }

  @Override
  @SuppressWarnings("unchecked")
  public int runWithinSemaphore(AbstractCountingSemaphoreRunnable<?> runnable, boolean force, Object... keys) throws ProcessingException {
    if (keys == null) {
      return 0;
    }
    int count = 0;
    for (Object key : keys) {
      SemaphoreToken token = null;
      if (key instanceof IDomainRootKey) {
        try {
          token = acquire((IDomainRootKey) key);
        }
        catch (VetoException e) {
          if (!force) {
            if (keys.length == 1) {
              throw e;
            }
            continue;
          }
        }
      }
      try {
        ((AbstractCountingSemaphoreRunnable<Object>) runnable).runWithinSemaphore(force, keys.length == 1, key);
        count++;
      }
      finally {
        if (token != null) {
          release(token);
        }
      }
    }
    return count;
  }

  private static long typeId(IDomainRootKey key) {
    IDomainKeyDescriptor d = DomainRegistry.getDomainKeyDescriptor(key.getClass());
    return d != null ? d.getKeyId() : 0L;
  }

  private static Long currentUserNr() {
    AbstractCoreServerSession s = AbstractCoreServerSession.get();
    return s != null && s.getUserKey() != null ? s.getUserKey().unwrap() : null;
  }

  private static <T> T work(ReturningWork<T> work) {
    return JPA.getSession().doReturningWork(work);
  }
}
