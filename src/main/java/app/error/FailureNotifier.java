package app.error;

import client.ApiClientHolder;
import view.ViewState;
import errors.ErrorCodes;
import session.FailureTask;
import session.Request;
import session.Session;

// Hands a failure to the session: operation 0 is queued with code 1029, any other with code 1014.
public final class FailureNotifier implements Runnable {
    public final int operation;
    public final ApiClientHolder owner;
    public final Exception error;

    /**
     * Arguments are stored unchecked; a null controller fails only once run reads its view state.
     */
    public FailureNotifier(ApiClientHolder controller, Exception exception, int operationType) {
        super();
        operation = operationType;
        owner = controller;
        error = exception;
    }

    @Override
    public final void run() {
        // Any value other than 0, negative ones included, takes the default branch. The task's
        // last argument follows the branch: 1 for operation 0, 2 otherwise.
        switch (operation) {
            case 0: {
                ViewState viewState = (ViewState) owner.viewState;
                Exception exception = error;
                int errorCode = ErrorCodes.errorCode;
                Session session = (Session) viewState.holder.session;
                Request request = session.getRequest();
                // The same request is both the enqueue target and held inside the task.
                session.enqueue(request, 1029, new FailureTask(request, exception, 1));
                return;
            }
            default: {
                ViewState viewState = (ViewState) owner.viewState;
                Exception exception = error;
                int errorCode = ErrorCodes.errorCode;
                Session session = (Session) viewState.holder.session;
                Request request = session.getRequest();
                session.enqueue(request, 1014, new FailureTask(request, exception, 2));
                return;
            }
        }
    }
}
