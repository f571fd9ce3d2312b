/*
 * Extends the code move service so that moving a structure sales code below a parent with another
 * value Uid also rewrites that value Uid on the moved code and its descendants. store works out
 * the new value before delegating to the core move, then applies it through a breadth-first walk
 * of the code tree, flushes, and reloads the code type cache. Moves of any other code type go
 * straight to the core store.
 */
package ch.local.crm.server.configuration.code;

import ch.local.crm.shared.sales.LcmStructureSalesCode;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.MoveCodeBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.MoveCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Queue;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

@Priority(2000f)
public class LcmMoveCodeBaseService extends MoveCodeBaseService {

  /**
   * Set the valuetype in every child, if the newType is another than the current.
   * Caution: Only works if attachBelow is set, at the moment the functionality if destinated to structureSales MoveCodeTypes
   */
  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    MoveCodeFormData formData = (MoveCodeFormData) abstractFormData;
    if (LcmStructureSalesCodeType.class.equals(formData.getUcUid().getCodeTypeClass())) {
      Uid changeValueUidTo = null;
      // Only a move below a new parent can change the value, and only the first selected parent is
      // used.
      if (formData.getAttachBelow().getValue().length > 0) {
        LcmStructureSalesCode currentCode = getStructureSalesCode(formData.getUcUid());
        LcmStructureSalesCode currentParentCode = currentCode.getParentCode();
        LcmStructureSalesCode newParentCode = getStructureSalesCode(formData.getAttachBelow().getValue()[0]);
        // A code without a current parent, or a new parent not found in the code type, leaves
        // changeValueUidTo null, so nothing is rewritten.
        if (currentParentCode != null && newParentCode != null) {
          if (currentParentCode.getValueUid() != newParentCode.getValueUid()) {
            changeValueUidTo = newParentCode.getValueUid();
          }
        }
      }

      // The core move runs before the rewrite, which then acts on the moved code and its children.
      super.store(abstractFormData);

      if (changeValueUidTo != null) {
        updateStructureSalesTypeAfterStore(formData.getUcUid(), changeValueUidTo);
        // Flushing before the reload lets the reloaded code type read the new values from the
        // database.
        JPA.flush();
        CODES.reloadCodeType(formData.getUcUid().getCodeTypeClass());
      }
    }
    else {
      super.store(abstractFormData);
    }
  }

  /**
   * Change the value uid from every uc from uid and his childs to newTypeUid
   */
  protected void updateStructureSalesTypeAfterStore(Uid uid, Uid newTypeUid) {
    final BsiUc bsiUc = JPA.get(BsiUc.class, uid);
    bsiUc.setValueUid(newTypeUid);

    // A FIFO queue gives a breadth-first walk in which children come from the cached code type and
    // values are written to the BsiUc rows; for example, moving A with child B and grandchild C
    // sets A, then B, then C.
    Queue<BsiUc> changeList = new LinkedList<>();
    changeList.add(bsiUc);
    while (!changeList.isEmpty()) {
      BsiUc currentUc = changeList.remove();
      currentUc.setValueUid(newTypeUid);
      LcmStructureSalesCode[] childs = getStructureSalesCode(currentUc.getKey()).getChildCodes();
      if (childs != null) {
        for (LcmStructureSalesCode childCode : childs) {
          ICoreCode child = (ICoreCode) childCode;
          // Each child's id is loaded as its BsiUc row so that the loop can set its value in turn
          // and queue its own children.
          changeList.add(JPA.get(BsiUc.class, (Serializable) child.getId()));
        }
      }
    }
    JPA.flush();
    CODES.reloadCodeType(uid.getCodeTypeClass());
  }

  /**
   * @return the LcmStructureSalesCode corresponding to uid
   */
  protected LcmStructureSalesCode getStructureSalesCode(Uid uid) {
    // Reads from the loaded code type rather than the database, so it reflects the state as of the
    // last reload.
    return (LcmStructureSalesCode) CODES.getCodeType(LcmStructureSalesCodeType.class).getCode(uid);
  }
}
