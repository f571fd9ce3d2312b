/*
 * Code type of company varieties with four codes. Each code has a fixed id and a Uid built from
 * that id and this class. Stored variety values refer to these ids.
 */
package ch.local.crm.shared.company.codetype;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The variety of a company as the view BSI_X_COMPANY_VARIETY derives it from the company-company
 * relations: group (Konzern), enterprise (Unternehmen), branch (Filiale) or sole proprietorship.
 */
public class LcmCompanyVarietyCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 109934L;

  public static class EnterpriseCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * EnterpriseCode, CorporationCode and BranchCode use the ids right after the type id, while
     * SoleProprietorshipCode lies outside that run.
     */
    public static final Long ID = 109935L;
    public static final Uid UID = Uid.create(ID, LcmCompanyVarietyCodeType.class);
  }

  public static class CorporationCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 109936L;
    public static final Uid UID = Uid.create(ID, LcmCompanyVarietyCodeType.class);
  }

  public static class BranchCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 109937L;
    public static final Uid UID = Uid.create(ID, LcmCompanyVarietyCodeType.class);
  }

  public static class SoleProprietorshipCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * Each Uid is built once when its nested class loads, and variety values are compared against
     * it.
     */
    public static final Long ID = 116827L;
    public static final Uid UID = Uid.create(ID, LcmCompanyVarietyCodeType.class);
  }
}
