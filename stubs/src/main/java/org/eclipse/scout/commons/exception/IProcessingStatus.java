// Stand-in for the framework's IProcessingStatus: status of a ProcessingException with title, body and context messages.
package org.eclipse.scout.commons.exception;

import java.util.List;

import org.eclipse.core.runtime.IStatus;

public interface IProcessingStatus extends IStatus {

  String getTitle();

  String getBody();

  List<String> getContextMessages();

  void addContextMessage(String message);
}
