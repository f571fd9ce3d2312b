/*
 * Input of the change master operation. The customer (join key) and the external customer (ext
 * join key) are plain fields, and the free comment is a String field data found by
 * getFieldByClass. changeMaster takes this type and returns it.
 */
package ch.local.crm.shared.live.correction;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Making an external customer the master of its customer (live correction).
 */
public class LcmLiveCorrectionChangeMasterFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Both keys are plain fields that stay null until set; the comment is the only field data.
   */
  private ILegalEntityKey m_joinKey;
  private ILcmExtJoinKey m_extJoinKey;

  public ILegalEntityKey getJoinKey() {
    return m_joinKey;
  }

  public void setJoinKey(ILegalEntityKey joinKey) {
    m_joinKey = joinKey;
  }

  public ILcmExtJoinKey getExtJoinKey() {
    return m_extJoinKey;
  }

  public void setExtJoinKey(ILcmExtJoinKey extJoinKey) {
    m_extJoinKey = extJoinKey;
  }

  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }

  public static class Comment extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
