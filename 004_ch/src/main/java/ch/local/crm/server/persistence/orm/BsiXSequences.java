/*
 * Extends CoreSequences with one more sequence name constant.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.persistence.CoreSequences;

public interface BsiXSequences extends CoreSequences {
  public static final String BSI_X_AUSZAHLUNGEN_NO_KEY = "BSI_X_AUSZAHLUNGEN_NO_SEQ";
}
