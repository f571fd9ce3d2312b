// Stand-in for the host platform's ICommunicationParticipantsObjectFacade: the participants of a communication form data (contact person, responsible user, further participants).
package com.drasavo.crm.shared.core.communication.facade;

import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.Participants.ParticipantsRowData;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

public interface ICommunicationParticipantsObjectFacade {

  CommunicationFormData getFormData();

  /**
   * The contact person.
   */
  default PersonKey getPerson() {
    return getFormData().getPerson().getValue();
  }

  /**
   * Makes the person the contact person (the participant row of that role follows).
   */
  default void setPerson(PersonKey personKey) {
    getFormData().getPerson().setValue(personKey);
    setRole(personKey, CommunicationRoleCodeType.ContactPersonCode.UID);
  }

  /**
   * The responsible user as a person.
   */
  default PersonKey getResponsibleUser() {
    UserKey user = getFormData().getResponsible().getValue();
    return user != null ? user.toPersonKey() : null;
  }

  default void setResponsibleUser(UserKey userKey) {
    getFormData().getResponsible().setValue(userKey);
    setRole(userKey != null ? userKey.toPersonKey() : null, CommunicationRoleCodeType.ResponsibleCode.UID);
  }

  /**
   * Adds a participant; a contact person becomes the communication's person when it has none.
   */
  default void addParticipant(IConvertibleToPersonKey key, Uid roleUid, boolean external) {
    addParticipant(key != null ? key.toPersonKey() : null, roleUid, external);
  }

  default void addParticipant(PersonKey personKey, Uid roleUid, boolean external) {
    if (personKey == null) {
      return;
    }
    if (CommunicationRoleCodeType.ContactPersonCode.UID.equals(roleUid) && getFormData().getPerson().getValue() == null) {
      getFormData().getPerson().setValue(personKey);
    }
    ParticipantsRowData row = getFormData().getParticipants().addRow();
    row.setPerson(personKey);
    row.setRole(roleUid);
    row.setExternal(external);
  }

  private void setRole(PersonKey personKey, Uid roleUid) {
    CommunicationFormData.Participants table = getFormData().getParticipants();
    ParticipantsRowData[] rows = table.getRows();
    for (int i = rows.length - 1; i >= 0; i--) {
      if (roleUid.equals(rows[i].getRole())) {
        table.removeRow(i);
      }
    }
    if (personKey != null) {
      ParticipantsRowData row = table.addRow();
      row.setPerson(personKey);
      row.setRole(roleUid);
    }
  }
}
