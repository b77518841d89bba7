/*
 * Holds the binding id table that DataBinderMapperImpl's InnerBrLookup mirrors by name.
 */
package com.valvora.m.voicerecorder;

/**
 * Binding variable ids of this module. Its one layout (voicerecordview3) declares no variables, so
 * only _all is defined.
 */
public class BR {
  public static final int _all = 0;
}
