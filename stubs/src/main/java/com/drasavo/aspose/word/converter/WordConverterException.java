// Stand-in for the host platform's Word converter exception: a Word document could not be converted.
package com.drasavo.aspose.word.converter;

public class WordConverterException extends Exception {
  private static final long serialVersionUID = 1L;

  public WordConverterException(String message, Throwable cause) {
    super(message, cause);
  }
}
