// Stand-in for the host platform's MessageChannelCodeType: the channels a message (communication) goes through.
package com.drasavo.crm.shared.core.configuration.code;

public class MessageChannelCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 990400L;

  public static class EmailCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990401L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);
  }

  public static class LetterCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990402L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);
  }

  public static class FaxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990403L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);
  }

  public static class PhoneCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990404L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);
  }

  public static class SMSCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990405L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);
  }

  public static class MemoCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990406L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);
  }

  public static class WebCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990407L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);
  }

  public static class ContactCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990408L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);
  }

  public static class RecommendationCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990409L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);
  }
}
