package com.ralnetia.services.system;

/**  Shallow copy is the default using Java cloning mechanism. 
*    Any attribute added or changed in this class automatically
*    gets duplicated in the clone as well. So, deep cloning is
*    manually coded for objects and arrays. Here's a complete
*    example of clone and deep cloning. Note that the clone()
*    methods first has a copy creating by a call to super's
*    method.
*/

 class tryclone implements Cloneable {

    public int a = 0;
    public String[] b = {"one", "two"};
    public String c = "unique";

    /**
     * super.clone() copies every field shallowly; only b is cloned again, so changing the copy's
     * array leaves this one alone, while the String c is shared.
     */
    public tryclone copy() {
       try {
          tryclone c = (tryclone)super.clone();

          c.b = b.clone();

          return c;
       } catch(CloneNotSupportedException e) { 
          // This should never happen since we are cloneable.
          throw new InternalError();
       }
    }
}
