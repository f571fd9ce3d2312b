/*
 * Builds sub-selects of case keys describing which cases a user is responsible for. Each method
 * returns statement text for a caller to embed and runs no query itself. Only steps still open,
 * those with a null evtEnd, count. getOrganisationStructureCasesSelect relies on
 * getOrganisationStructureUsers to widen the user to a set of sales-structure users.
 */
package ch.local.crm.server.process;

import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.exists;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.isNull;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ISelectStatement;

public class LcmCaseSearchHelper {

  /**
   * Joins four branches with UNION ALL, so one case can appear more than once. The first covers
   * open steps assigned to the user directly. The second covers unassigned open steps of a team
   * where the user's roleUid equals the step's required role. The third covers unassigned open
   * steps of a team the user belongs to, when the step needs no role. The fourth covers steps
   * naming an advisor that the user is, on cases whose person matches the advisor row's personKey.
   * bsiCase is used only in that fourth branch.
   */
  public ISelectStatement getOwnCasesSelect(CharSequence signedUserKey, BsiCase_aliased bsiCase, BsiCaseStep_aliased bsiCaseStep) {
    return QL.select(bsiCaseStep.caseKey)
        .from(bsiCaseStep.TABLE)
        .where(
            eq(bsiCaseStep.responsibleUserKey, signedUserKey),
            isNull(bsiCaseStep.evtEnd))
        .unionAllSelect(bsiCaseStep.caseKey)
        .from(bsiCaseStep.TABLE)
        .where(
            in(bsiCaseStep.responsibleTeamUid, select("teamUid")
                .from("BsiTeamUser")
                .where(
                    eq("userKey", signedUserKey),
                    eq(bsiCaseStep.responsibleTeamRoleUid, "roleUid"))),
            eq(bsiCaseStep.responsibleUserKey, QL.NULL_KEY),
            isNull(bsiCaseStep.evtEnd))
        .unionAllSelect(bsiCaseStep.caseKey)
        .from(bsiCaseStep.TABLE)
        .where(
            in(bsiCaseStep.responsibleTeamUid, select("teamUid")
                .from("BsiTeamUser")
                .where(
                    eq("userKey", signedUserKey),
                    eq(bsiCaseStep.responsibleTeamRoleUid, QL.NULL_KEY))),
            eq(bsiCaseStep.responsibleUserKey, QL.NULL_KEY),
            isNull(bsiCaseStep.evtEnd))
        .unionAllSelect(bsiCaseStep.caseKey)
        .from(bsiCaseStep.TABLE)
        .where(
            ne(bsiCaseStep.responsibleAdvisorUid, QL.NULL_KEY),
            exists(
                select("1")
                    .from("BsiPersonAdvisor")
                    .where(
                        eq("advisorUid", bsiCaseStep.responsibleAdvisorUid),
                        eq("advisorUserKey", signedUserKey),
                        exists(
                            select("1")
                                .from(bsiCase.TABLE)
                                .where(
                                    eq(bsiCase.key, bsiCaseStep.caseKey),
                                    ne(bsiCase.personKey, QL.NULL_KEY),
                                    eq(bsiCase.personKey, "personKey"))),
                        isNull(bsiCaseStep.evtEnd))));
  }

  /**
   * Selects open steps whose responsible user is one of the organisation-structure users for the
   * signed user.
   */
  public ISelectStatement getOrganisationStructureCasesSelect(CharSequence signedUserKey, BsiCaseStep_aliased bsiCaseStep) {
    CharSequence organisationStructureUsers = getOrganisationStructureUsers(signedUserKey);
    return select(bsiCaseStep.caseKey)
        .from(bsiCaseStep.TABLE)
        .where(
            in(bsiCaseStep.responsibleUserKey, organisationStructureUsers),
            isNull(bsiCaseStep.evtEnd));
  }

  public CharSequence getOrganisationStructureUsers(CharSequence signedUserKey) {
    // Yields the signed user (one row taken from BsiDual) together with every user who declared
    // the signed user as substitute.
    final CharSequence substituteDeclarationsForUser = select(signedUserKey)
        .from("BsiDual")
        .unionSelect("userKey")
        .from("BsiUserSubstitute")
        .where(
            eq("substituteUserKey", signedUserKey));
    // Returns each user in a BsiXStructureSales row whose user, director or leader is in that set;
    // UNION drops duplicates. Example: if the signed user substitutes for B, and B leads a row for
    // user C, then C is included.
    return select("userKey")
        .from("BsiXStructureSales")
        .where(
            in("userKey", substituteDeclarationsForUser))
        .unionSelect("userKey")
        .from("BsiXStructureSales")
        .where(
            in("director", substituteDeclarationsForUser))
        .unionSelect("userKey")
        .from("BsiXStructureSales")
        .where(
            in("leader", substituteDeclarationsForUser));
  }
}
