/*
 * Builds QL row-level security conditions that limit companies, persons and sales-structure rows
 * to those the current user may see. Company and person checks follow advisor links. Each link is
 * joined to an active advised-type record flagged for access checks. The advising user is then
 * tested either directly with ownUserCondition or through the sales hierarchy with ownOuCondition,
 * where being the responsible user, their leader or their director grants access. The sales-uid
 * conditions select sales-structure keys by the same hierarchy, and the two getSubstitutes
 * variants look up the users a given user stands in for.
 */
package ch.local.crm.server.domain;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.sales.BsiXStructureSales_aliased;

import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiUcAdvisor_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.DefaultRowLevelHelper;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserSubstitute_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;

public class LcmRowLevelHelper extends DefaultRowLevelHelper {

  /**
   * Matches when the company at companyKeyAttribute has an advisor of one of the two listed
   * advised types. That advisor's advised-type record must be active and flagged for access
   * checks, and the advising user must fall within the current user's sales hierarchy as tested by
   * ownOuCondition.
   */
  public ICondition ownOuCompanyCondition(CharSequence companyKeyAttribute) {
    BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased("ca__");
    BsiUcAdvisor_aliased ucAdvisor = new BsiUcAdvisor_aliased("ua__");
    BsiUc_aliased uc = new BsiUc_aliased("u__");
    return QL.existsInTable(companyAdvisor.TABLE)
        .join(ucAdvisor.TABLE, QL.eq(ucAdvisor.key, companyAdvisor.advisorUid))
        .join(uc.TABLE, QL.eq(uc.key, ucAdvisor.key))
        .where(
            QL.eq(companyAdvisor.companyKey, companyKeyAttribute),
            QL.eq(ucAdvisor.accessCheckRole, QL.TRUE),
            QL.in(ucAdvisor.advisedTypeUid, "113697,113698"),
            QL.eq(uc.active, QL.TRUE),
            ownOuCondition(companyAdvisor.advisorUserKey)
        );
  }

  /**
   * A person matches when a user row shares its key. It also matches when it has an advisor link
   * of the listed types, active and access-checked, whose advisor is the current user. Here only
   * the user itself counts, not that user's leader or director.
   */
  @Override
  public ICondition ownPersonCondition(CharSequence personKeyAttribute) {
    BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa__");
    BsiUcAdvisor_aliased ucAdvisor = new BsiUcAdvisor_aliased("ua__");
    BsiUc_aliased uc = new BsiUc_aliased("u__");
    BsiUser_aliased us = new BsiUser_aliased("us__");

    return QL.or(
        QL.existsInTable(us.TABLE)
            .where(QL.eq(us.key, personKeyAttribute)),
        QL.existsInTable(personAdvisor.TABLE)
            .join(ucAdvisor.TABLE, QL.eq(ucAdvisor.key, personAdvisor.advisorUid))
            .join(uc.TABLE, QL.eq(uc.key, ucAdvisor.key))
            .where(
                QL.eq(personAdvisor.personKey, personKeyAttribute),
                QL.eq(ucAdvisor.accessCheckRole, QL.TRUE),
                QL.in(ucAdvisor.advisedTypeUid, "113697,113699"),
                QL.eq(uc.active, QL.TRUE),
                ownUserCondition(personAdvisor.advisorUserKey)
            )
    );
  }

  /**
   * Broader than ownPersonCondition: persons linked to no company at all also match, and the
   * advisor check uses ownOuCondition, so the leader and director of the advising user gain access
   * too.
   */
  public ICondition ownOuPersonCondition(CharSequence personKeyAttribute) {
    BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa__");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp__");
    BsiUcAdvisor_aliased ucAdvisor = new BsiUcAdvisor_aliased("ua__");
    BsiUc_aliased uc = new BsiUc_aliased("u__");
    BsiUser_aliased us = new BsiUser_aliased("us__");

    return QL.or(
        QL.existsInTable(us.TABLE)
            .where(QL.eq(us.key, personKeyAttribute)),
        QL.notExistsInTable(companyPerson.TABLE)
            .where(QL.eq(companyPerson.personKey, personKeyAttribute)),
        QL.existsInTable(personAdvisor.TABLE)
            .join(ucAdvisor.TABLE, QL.eq(ucAdvisor.key, personAdvisor.advisorUid))
            .join(uc.TABLE, QL.eq(uc.key, ucAdvisor.key))
            .where(
                QL.eq(personAdvisor.personKey, personKeyAttribute),
                QL.eq(ucAdvisor.accessCheckRole, QL.TRUE),
                QL.in(ucAdvisor.advisedTypeUid, "113697,113699"),
                QL.eq(uc.active, QL.TRUE),
                ownOuCondition(personAdvisor.advisorUserKey)
            )
    );
  }

  /**
   * COALESCE takes three scalar subqueries in order, each yielding "1" when its case holds and
   * null otherwise, and the literal "0" ends the chain. The condition is therefore true only if
   * some case held. Example: the current user is the leader of the responsible user. The first
   * subquery yields null and the second "1", so COALESCE returns "1" and the comparison succeeds;
   * with no match it returns "0" and fails.
   */
  public ICondition ownOuCondition(CharSequence responsibleUserKeyAttribute) {
    BsiXStructureSales_aliased sales = new BsiXStructureSales_aliased("bss__");
    return QL.eq("1", QL.coalesce(
        //case where the current user himself is responsible
        QL.select("1")
            .from("BsiDual")
            .where(
                RowLevelUtility.helper().ownUserCondition(responsibleUserKeyAttribute)
            ),
        //case where the current user is the leader of the responsible user
        QL.select("1")
            .from(sales.TABLE)
            .where(
                QL.and(
                    QL.eq(sales.userKey, responsibleUserKeyAttribute),
                    RowLevelUtility.helper().ownUserCondition(sales.leader)
                )
            ),
        //case where the current user is the director of the responsible user
        QL.select("1")
            .from(sales.TABLE)
            .where(
                QL.and(
                    QL.eq(sales.userKey, responsibleUserKeyAttribute),
                    RowLevelUtility.helper().ownUserCondition(sales.director)
                )
            ),
        //fallback
        "0"
    ));
  }

  /**
   * Restricts salesUidAttribute to the sales-structure keys whose own user is the current user.
   */
  public ICondition ownSalesUidCondition(CharSequence salesUidAttribute) {
    BsiXStructureSales_aliased sales = new BsiXStructureSales_aliased("bss__");
    ISelectStatement ownStmt = QL.select(sales.key)
        .from(sales.TABLE)
        .where(
            RowLevelUtility.helper().ownUserCondition(sales.userKey)
        );
    return QL.in(salesUidAttribute, ownStmt);
  }

  /**
   * Keeps sales-structure keys where the current user is director or leader, but drops rows the
   * current user holds personally, so only subordinates' entries remain.
   */
  public ICondition ownSubordinatesSalesUidCondition(CharSequence salesUidAttribute) {
    BsiXStructureSales_aliased sales = new BsiXStructureSales_aliased("bss__");
    ISelectStatement subordinatesSalesUidStmt = QL.select(sales.key)
        .from(sales.TABLE)
        .where(
            QL.or(
                RowLevelUtility.helper().ownUserCondition(sales.director),
                RowLevelUtility.helper().ownUserCondition(sales.leader)
            ),
            QL.not(
                RowLevelUtility.helper().ownUserCondition(sales.userKey)
            )
        );
    return QL.in(salesUidAttribute, subordinatesSalesUidStmt);
  }

  /**
   * Combines the two conditions above: entries the current user holds, leads or directs.
   */
  public ICondition ownOuSalesUidCondition(CharSequence salesUidAttribute) {
    BsiXStructureSales_aliased sales = new BsiXStructureSales_aliased("bss__");
    ISelectStatement suCond = QL.select(sales.key)
        .from(sales.TABLE)
        .where(
              QL.or(
                  RowLevelUtility.helper().ownUserCondition(sales.director),
                  RowLevelUtility.helper().ownUserCondition(sales.leader),
                  RowLevelUtility.helper().ownUserCondition(sales.userKey)
              )
        );
    return QL.in(salesUidAttribute, suCond);
  }

  /**
   * Runs a query for the users that callingUser is registered as substitute for. The key is set as
   * a bind on LcmBinds, whose parameters are applied to the created query before list() executes
   * it.
   */
  public List<UserKey> getSubstitutes(UserKey callingUser) {
    BsiUserSubstitute_aliased subs = new BsiUserSubstitute_aliased("sub");
    LcmBinds binds = new LcmBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class,
        QL.select(subs.userKey)
            .from(subs.TABLE)
            .where(
                QL.eq(subs.substituteUserKey, binds.setUserKey(callingUser))
            ))
    ).list();
  }

  /**
   * Builds, without running it, a select yielding callingUser itself from BsiDual, unioned with
   * the users that callingUser substitutes for. The alias is supplied by the caller rather than
   * created here.
   */
  public ISelectStatement getSubstitutes(CharSequence callingUser, BsiUserSubstitute_aliased subs) {
    return QL.select(callingUser)
        .from("BsiDual")
        .unionSelect(subs.userKey)
        .from(subs.TABLE)
        .where(
            QL.eq(subs.substituteUserKey, callingUser)
        );
  }

}
