/*
 * Defines the server service for structure sales codes. It covers form create, load and store,
 * loading rows of any LcmStructureSalesCodeRow subtype, and lookups between a structure sales Uid,
 * its user and its field sales function. It also builds QL tree-walk statements and recalculates
 * the structure.
 */
package ch.local.crm.server.sales;

import ch.local.crm.shared.sales.LcmStructureSalesCodeFormParam;
import ch.local.crm.shared.sales.LcmStructureSalesCodeRow;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.EnumSet;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ILcmStructureSalesCodeBaseService extends IService {
  /**
   * The values passed as an EnumSet to createSalesTreePathWalk, so one call can combine several
   * directions.
   */
  public enum TreeWalkDirection {
    OWN, UP, DOWN, SIBLINGS
  }

  void prepareCreate(LcmStructureSalesCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(LcmStructureSalesCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmStructureSalesCodeRow> List<T> loadLcmStructureSalesCodeRows(Class<T> rowClass) throws ProcessingException;

  /**
   * Returns the field sales function for the given field sales structure code.
   * 
   * @param structureSalesUid
   *          the uid to get the field sales function for
   * @return the field sales function for the given field sales structure code.
   */
  Uid getFieldSalesFunctionForCode(Uid structureSalesUid) throws ProcessingException;

  /**
   * Gives the structure Uid for a user, while getUserForSalesUid goes from a Uid back to the user.
   */
  Uid getSalesStructureUidForUser(UserKey userKey) throws ProcessingException;

  Uid getFieldSalesFunctionForUser(UserKey userKey) throws ProcessingException;

  void deleteStructureFieldSalesCode(Uid structureSalesUid) throws ProcessingException;

  UserKey getUserForSalesUid(Uid salesUid) throws ProcessingException;

  /**
   * Builds a select statement from the given structure column, a name for the common table
   * expression and the chosen set of directions. It does not declare ProcessingException.
   */
  QL.ISelectStatement createSalesTreePathWalk(CharSequence salesStructureColumn, String cteTableName, EnumSet<TreeWalkDirection> direction);

  void recalculateSalesStructure() throws ProcessingException;
}
