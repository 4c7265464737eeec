/*
 * Serializable holder for the outcome of an SSO request: success and failure response lists, a
 * processed flag, a success flag and a resource code. Incoming RuntimeResponse objects are wrapped
 * in SSOResponse, and the setters merge new responses into the existing lists without duplicates.
 * getResponses returns one list or the other based on the success flag. Serialization succeeds
 * only if SSOResponse is serializable too.
 */
package oracle.security.am.engines.sso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.security.am.common.policy.runtime.RuntimeResponse;

public class ResponseObject implements Serializable {
  /**
   * Version unique id used for serialization
   */
  private static final long serialVersionUID = 1L;
  protected List <SSOResponse> successResponses;
  protected List <SSOResponse> failureResponses;
  protected int resourceCode;
  /**
   * Defaults to true, so getResponses returns the success list unless setSuccess(false) is called.
   */
  private boolean success = true;
  protected boolean processed =  false;
  
  /**
   * Leaves both lists null, so the getters return null until a setter runs.
   */
  public ResponseObject() {
    
  }

  /**
   * Always creates both lists, so they are empty rather than null when a null argument is passed.
   */
  public ResponseObject(List <RuntimeResponse> aSuccessResponses,
                        List <RuntimeResponse> aFailureResponses,
                        boolean isProcessed) {

    successResponses = new ArrayList <SSOResponse > ();

    if (aSuccessResponses != null) {
      for (RuntimeResponse rResponse : aSuccessResponses) {
        successResponses.add(new SSOResponse(rResponse));
      }      
    }

    failureResponses = new ArrayList <SSOResponse > ();
    if (aFailureResponses != null) {
      for (RuntimeResponse rResponse : aFailureResponses) {
        failureResponses.add(new SSOResponse(rResponse));
      }      
    }

    processed = isProcessed;
  }

 public List<? extends RuntimeResponse> getSuccessResponses(){
  return successResponses;
 }


  /**
   * Merges rather than replaces: existing entries are kept and each new one is added once. For
   * example, existing [A] and incoming [A,B,B] give [A,B], where matching uses the responses'
   * equals.
   */
  public void setSuccessResponses(List<? extends RuntimeResponse> aSuccessResponses) {
    List <RuntimeResponse > responseNameTypeList =
      new ArrayList <RuntimeResponse > ();
    if (successResponses == null) {
      successResponses = new ArrayList <SSOResponse > ();
    } else {
      for (SSOResponse response : successResponses) {
        responseNameTypeList.add(response);
      }
    }

    if (aSuccessResponses != null) {
      for (RuntimeResponse rResponse : aSuccessResponses) {
        // The seen-list also gets each response just added, so duplicates within the incoming list
        // are caught too.
        if (!responseNameTypeList.contains(rResponse)) {
          successResponses.add(new SSOResponse(rResponse));
          responseNameTypeList.add(rResponse);
        }
      }
    }
  }

  public List<? extends RuntimeResponse> getFailureResponses(){
    return failureResponses;
  }

  /**
   * Returns the live list, not a copy, so changes made by callers affect this object.
   */
  public List<? extends RuntimeResponse> getResponses(){
    if(success)
      return successResponses;
    else
      return failureResponses;
  }

  public void setFailureResponses(List<? extends RuntimeResponse> aFailureResponses) {
  
    List <RuntimeResponse > responseNameTypeList =
      new ArrayList <RuntimeResponse > ();
    if (failureResponses == null) {
      failureResponses = new ArrayList <SSOResponse > ();
    } else {
      for (SSOResponse response : failureResponses) {
        responseNameTypeList.add(response);
      }
    }

    if (aFailureResponses != null) {
      for (RuntimeResponse rResponse : aFailureResponses) {
        if (!responseNameTypeList.contains(rResponse)) {
          failureResponses.add(new SSOResponse(rResponse));
          responseNameTypeList.add(rResponse);
        }
      }
    }
  }
  
  public boolean isProcessed() {
    return processed;
  }

  public void setProcessed(boolean processed) {
    this.processed = processed;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public int getResourceCode() {
    return resourceCode;
  }

  public void setResourceCode(int resourceCode) {
    this.resourceCode = resourceCode;
  }

  public String toString() {
    return new StringBuilder().append("Status: ").append(success ).
      append(", Processed: ").append(processed).
      append(", Success Responses: [").append(successResponses).append("]").
      append(", Failure Responses: [").append(failureResponses).append("]").
      append(", Resource Code: [").append(resourceCode).append("]").
      toString();
  }
  
  
}
