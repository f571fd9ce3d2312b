/*
 * Declares the create, load and store calls of the sales structure code form, plus lookups of the
 * rows, of a node's function and of a user's node and function; LcmSalesDomainSupport wraps
 * several of them.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The sales structure codes, with the user and field sales function of each node.
 */
public interface ILcmStructureSalesCodeProcessService extends IService {

  /**
   * Returns form data for a new node built from the param; create then takes the edited form data.
   */
  AbstractFormData prepareCreate(LcmStructureSalesCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(LcmStructureSalesCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmStructureSalesCodeRow> List<T> loadStructureFieldSalesCodeRows(Class<T> codeRowType) throws ProcessingException;

  /**
   * LcmSalesDomainSupport turns a ProcessingException from this call and the two user calls below
   * into an IllegalStateException.
   */
  Uid getFieldSalesFunctionForCode(Uid codeUid) throws ProcessingException;

  Uid getSalesStructureUidForUser(UserKey userKey) throws ProcessingException;

  Uid getFieldSalesFunctionForUser(UserKey userKey) throws ProcessingException;

  void deleteStructureFieldSalesCode(Uid uid) throws ProcessingException;
}
