package ch.local.crm.shared.communication;

import com.drasavo.crm.shared.core.communication.CommunicationTablePageData;

/**
 * The rows of the page with the communications of the companies of a company group.
 */
public class GroupStructureLcmCommunicationTablePageData extends CommunicationTablePageData {
  /**
   * Adds no columns; its rows are those of CommunicationTablePageData.
   */
  private static final long serialVersionUID = 1L;
}
