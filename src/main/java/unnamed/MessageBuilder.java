/*
 * Builds messages for the datastore protobuf runtime from a default instance. The working instance
 * starts as defaultInstance.i(). buildPartial passes it through the schema registry's
 * makeImmutable and then calls h(). makeMutable merges the working instance into a fresh i() copy
 * whenever g() reports false. clone makes a new builder through c(5) and gives it this builder's
 * partially built instance.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;

public abstract class MessageBuilder implements Cloneable {
   public final androidx.datastore.preferences.protobuf.e defaultInstance;
   public androidx.datastore.preferences.protobuf.e instance;
   public MessageBuilder(androidx.datastore.preferences.protobuf.e defaultInstance){
      super();
      this.defaultInstance = defaultInstance;
      if(defaultInstance.g()) {
         Logs.reportError("Default instance must be immutable.");
         // Throwing null raises a NullPointerException after the error has been reported.
         throw null;
      }
      this.instance = defaultInstance.i();
   }
   public final androidx.datastore.preferences.protobuf.e build(){
      androidx.datastore.preferences.protobuf.e msg = this.buildPartial();
      // Calling getClass acts as a null check on the built message.
      msg.getClass();
      // A false result from f rejects the message with UninitializedMessageException.
      boolean init_bool = androidx.datastore.preferences.protobuf.e.f(msg, true);
      if(init_bool) {
         return msg;
      }
      throw new UninitializedMessageException();
   }
   public final androidx.datastore.preferences.protobuf.e buildPartial(){
      boolean init_bool = this.instance.g();
      androidx.datastore.preferences.protobuf.e msg = this.instance;
      if(!init_bool) {
         return msg;
      }
      msg.getClass();
      SchemaRegistry schema = SchemaRegistry.INSTANCE;
      schema.getClass();
      schema.schemaFor(msg.getClass()).makeImmutable(msg);
      msg.h();
      return this.instance;
   }
   public final void makeMutable(){
      boolean init_bool = this.instance.g();
      androidx.datastore.preferences.protobuf.e msg = this.instance;
      // The working instance is replaced only when g() is false. Its contents are merged into a
      // fresh copy of the default, and the old object is left untouched.
      if(!init_bool) {
         androidx.datastore.preferences.protobuf.e msg2 = this.defaultInstance.i();
         SchemaRegistry schema = SchemaRegistry.INSTANCE;
         schema.getClass();
         schema.schemaFor(msg2.getClass()).mergeFrom(msg2, msg);
         this.instance = msg2;
      }
   }
   @Override
   public final Object clone(){
      MessageBuilder builder = (MessageBuilder)this.defaultInstance.c(5);
      androidx.datastore.preferences.protobuf.e msg = this.buildPartial();
      // Both builders now refer to the same instance object until one of them replaces it through
      // makeMutable.
      builder.instance = msg;
      return builder;
   }
}
