/*
 * Scout form data for reassigning tasks. The task keys and the initial user are properties, while
 * the new responsible is a field. Every getter looks up its holder object by class through
 * getPropertyByClass or getFieldByClass. The values therefore live in those holders, and the
 * convenience setters write through to them.
 */
package ch.local.crm.shared.task;

import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Assigning the selected tasks to a new responsible user.
 */
public class LcmAssignTasksFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public TasksProperty getTasksProperty() {
    return getPropertyByClass(TasksProperty.class);
  }

  /**
   * Reads through the property holder each time. The holder starts without a value, so this
   * returns null until setTasks is called.
   */
  public TaskKey[] getTasks() {
    return getTasksProperty().getValue();
  }

  public void setTasks(TaskKey[] tasks) {
    getTasksProperty().setValue(tasks);
  }

  public InitialUserProperty getInitialUserProperty() {
    return getPropertyByClass(InitialUserProperty.class);
  }

  public UserKey getInitialUser() {
    return getInitialUserProperty().getValue();
  }

  /**
   * Stored in a property rather than a field; it sits next to the NewResponsible field, which
   * holds the chosen user.
   */
  public void setInitialUser(UserKey initialUser) {
    getInitialUserProperty().setValue(initialUser);
  }

  /**
   * Returns the field holder itself, not a UserKey; read the chosen user with getValue on it.
   */
  public NewResponsible getNewResponsible() {
    return getFieldByClass(NewResponsible.class);
  }

  public static class TasksProperty extends AbstractPropertyData<TaskKey[]> {
    private static final long serialVersionUID = 1L;
  }

  public static class InitialUserProperty extends AbstractPropertyData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Field data typed to UserKey, which holds the user the tasks are to be assigned to.
   */
  public static class NewResponsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }
}
