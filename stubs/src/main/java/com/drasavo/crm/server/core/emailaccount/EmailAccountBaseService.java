// Stand-in for the host platform's EmailAccountBaseService: finds the server's default mail account.
package com.drasavo.crm.server.core.emailaccount;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.server.core.persistence.JPA;

public class EmailAccountBaseService extends AbstractService implements IEmailAccountBaseService {

  @Override
  public BsiEmailAccount getDefaultAccount() throws ProcessingException {
    List<BsiEmailAccount> accounts = JPA.createSQL92Query(BsiEmailAccount.class, QL.select("a.*").from("BsiEmailAccount AS a").where(QL.eq("a.active", QL.TRUE)).orderBy("a.key")).setMaxResults(1).list();
    return accounts.isEmpty() ? null : accounts.get(0);
  }
}
