// Stand-in for the host platform's DuplicateDetectorBaseService: name token search over persons and companies (case-insensitive, * and % as wildcards).
package com.drasavo.crm.server.core.tokensearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.drasavo.crm.server.core.company.BsiCompanyToken_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.person.BsiPersonToken_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class DuplicateDetectorBaseService extends AbstractService implements IDuplicateDetectorBaseService {

  /**
   * SELECT tok.itemKey FROM BsiPersonToken AS tok WHERE ... (callers may add conditions on tok.itemKey).
   */
  @Override
  public QL.ISelectStatement createTokenSearchQueryForPerson(CoreBinds binds, String text, CompanyKey companyKey) {
    List<String> patterns = tokenPatterns(binds, text);
    if (patterns.isEmpty()) {
      return null;
    }
    BsiPersonToken_aliased tok = new BsiPersonToken_aliased("tok");
    List<CharSequence> conds = new ArrayList<CharSequence>();
    for (String pattern : patterns) {
      conds.add(QL.or(QL.like(QL.upper("tok.lastName"), pattern), QL.like(QL.upper("tok.firstName"), pattern), QL.like(QL.upper("tok.displayName"), pattern)));
    }
    if (companyKey != null) {
      BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased("tscp");
      conds.add(QL.exists(QL.select("1").from(cp.TABLE).where(QL.eq(cp.personKey, tok.itemKey), QL.eq(cp.companyKey, binds.setCompanyKey(companyKey)))));
    }
    return QL.select(tok.itemKey).from(tok.TABLE).where(conds.toArray(new CharSequence[conds.size()]));
  }

  /**
   * SELECT tok.itemKey FROM BsiCompanyToken AS tok WHERE ... (callers may add conditions on tok.itemKey).
   */
  @Override
  public QL.ISelectStatement createTokenSearchQueryForCompany(CoreBinds binds, Uid partitionUid, String text) {
    List<String> patterns = tokenPatterns(binds, text);
    if (patterns.isEmpty()) {
      return null;
    }
    BsiCompanyToken_aliased tok = new BsiCompanyToken_aliased("tok");
    List<CharSequence> conds = new ArrayList<CharSequence>();
    for (String pattern : patterns) {
      conds.add(QL.or(QL.like(QL.upper("tok.name1"), pattern), QL.like(QL.upper("tok.name2"), pattern), QL.like(QL.upper("tok.displayName"), pattern)));
    }
    if (partitionUid != null) {
      conds.add(QL.eq("tok.partitionUid", binds.setUid(partitionUid)));
    }
    return QL.select(tok.itemKey).from(tok.TABLE).where(conds.toArray(new CharSequence[conds.size()]));
  }

  @Override
  public QL.ISelectStatement createTokenSearchQueryForPersonWithCompany(CoreBinds binds, String text) {
    List<String> patterns = tokenPatterns(binds, text);
    if (patterns.isEmpty()) {
      return null;
    }
    BsiPerson_aliased p = new BsiPerson_aliased("tsp");
    List<CharSequence> conds = new ArrayList<CharSequence>();
    for (String pattern : patterns) {
      BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased("tscp");
      BsiCompany_aliased c = new BsiCompany_aliased("tsc");
      conds.add(QL.or(personNameMatches(p, pattern),
          QL.exists(QL.select("1").from(cp.TABLE).join(c.TABLE, QL.eq(c.key, cp.companyKey)).where(QL.eq(cp.personKey, p.key), companyNameMatches(c, pattern)))));
    }
    return QL.select(p.key).from(p.TABLE).where(conds.toArray(new CharSequence[conds.size()]));
  }

  private static CharSequence personNameMatches(BsiPerson_aliased p, String pattern) {
    return QL.or(QL.like(QL.upper(p.lastName), pattern), QL.like(QL.upper(p.firstName), pattern), QL.like(QL.upper(p.displayName), pattern));
  }

  private static CharSequence companyNameMatches(BsiCompany_aliased c, String pattern) {
    return QL.or(QL.like(QL.upper(c.name1), pattern), QL.like(QL.upper(c.name2), pattern), QL.like(QL.upper(c.displayName), pattern));
  }

  /**
   * One bound LIKE pattern per token of the text (split at blanks and commas); a token matches anywhere in a name.
   */
  private static List<String> tokenPatterns(CoreBinds binds, String text) {
    List<String> patterns = new ArrayList<String>();
    if (text == null) {
      return patterns;
    }
    for (String token : text.toUpperCase(Locale.ROOT).split("[\\s,]+")) {
      String t = token.replace('*', '%');
      if (!t.replace("%", "").isEmpty()) {
        patterns.add(binds.setString("%" + t + "%"));
      }
    }
    return patterns;
  }
}
