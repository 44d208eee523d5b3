package io.dcloud.haichuang;

/*
 This class is a trigger for Data Binding code generation. It is not used otherwise.
*/
public class DataBindingTriggerClass {
}
