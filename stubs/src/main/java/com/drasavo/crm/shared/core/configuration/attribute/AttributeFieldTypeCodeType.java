// Stand-in for the host platform's AttributeFieldTypeCodeType: the field types of a configured attribute (how its value is kept and shown).
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class AttributeFieldTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 991100L;

  public static class CheckboxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 103279L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);
  }

  public static class DateCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 103280L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);
  }

  public static class DateTimeCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 103281L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);
  }

  public static class LongCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 103283L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);
  }

  public static class DecimalCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 103282L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);
  }

  public static class StringSingleLineCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 103289L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);
  }

  public static class StringMultiLineCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 103288L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);
  }

  public static class SmartfieldCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 103286L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);
  }

  public static class ListboxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991109L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);
  }
}
