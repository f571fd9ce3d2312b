// Stand-in for the host platform's IDuplicateDetectorBaseService: turns a name search text into a subselect of the matching person or company keys.
package com.drasavo.crm.server.core.tokensearch;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.IService;

public interface IDuplicateDetectorBaseService extends IService {

  /**
   * Keys of the persons whose name holds every token of the text (only persons of the company, if given); null if the
   * text has no token.
   */
  QL.ISelectStatement createTokenSearchQueryForPerson(CoreBinds binds, String text, CompanyKey companyKey);

  /**
   * Keys of the companies whose name holds every token of the text (only of the partition, if given); null if the text
   * has no token.
   */
  QL.ISelectStatement createTokenSearchQueryForCompany(CoreBinds binds, Uid partitionUid, String text);

  /**
   * Keys of the persons for whom every token of the text is in their name or in the name of a company they belong to;
   * null if the text has no token.
   */
  QL.ISelectStatement createTokenSearchQueryForPersonWithCompany(CoreBinds binds, String text);
}
