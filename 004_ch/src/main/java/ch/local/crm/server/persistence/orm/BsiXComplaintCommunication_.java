package ch.local.crm.server.persistence.orm;

import javax.annotation.Generated;

public interface BsiXComplaintCommunication_ {
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String TABLE = "BsiXComplaintCommunication";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String communicationKey = "communicationKey";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String complaintKey = "complaintKey";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String compositeKey = "compositeKey";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String joinCommunication = "joinCommunication";
  @Generated(value="JPAGen", comments="Annotation Persistence Attribute Constants File")
  String joinComplaint = "joinComplaint";
}
