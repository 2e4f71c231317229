package service

/** The analytics and crash services that device management may turn on or off (app.telemetry.FirebaseServices). */
interface TelemetryService : FirebasePropertyHandler
