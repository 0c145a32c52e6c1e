/*
 * A Serializable type with no fields, so toString always returns just its header line and closing
 * brace.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

public class FecthShareKeyModel implements Serializable {


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FecthShareKeyModel {\n");

    sb.append("}\n");
    return sb.toString();
  }
}
