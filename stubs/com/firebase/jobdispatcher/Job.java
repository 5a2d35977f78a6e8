/* Stand-in for firebase-jobdispatcher (not served): a job's description, made with its Builder. */
package com.firebase.jobdispatcher;

public final class Job {
    private final Builder builder;

    private Job(Builder builder) {
        this.builder = builder;
    }

    public Class<? extends JobService> getService() {
        return builder.service;
    }

    public String getTag() {
        return builder.tag;
    }

    public int getLifetime() {
        return builder.lifetime;
    }

    public boolean isRecurring() {
        return builder.recurring;
    }

    public boolean shouldReplaceCurrent() {
        return builder.replaceCurrent;
    }

    public int getConstraints() {
        return builder.constraints;
    }

    public Trigger.ExecutionWindow getTrigger() {
        return builder.trigger;
    }

    public RetryStrategy getRetryStrategy() {
        return builder.retryStrategy;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private int lifetime;
        private boolean recurring;
        private boolean replaceCurrent;
        private int constraints;
        /**
         * The library's default trigger is Trigger.NOW; this default lets the job start any time
         * in its first 30 seconds.
         */
        private Trigger.ExecutionWindow trigger = Trigger.executionWindow(0, 30);
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = 0;
            for (int constraint : constraints) {
                this.constraints |= constraint;
            }
            return this;
        }

        public Builder setTrigger(Trigger.ExecutionWindow trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Job build() {
            // The library's build validates the whole job and throws a ValidationException; this
            // one checks only that a service and a tag are set.
            if (service == null || tag == null) {
                throw new IllegalStateException("a job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
