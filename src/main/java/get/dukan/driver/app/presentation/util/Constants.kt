/*
 * Nests empty classes, with Endpoints holding one more empty class per feature area; none of them
 * declares any member or constant.
 */
package get.dukan.driver.app.presentation.util

class Constants {

    class Channels {

    }

    class Endpoints{
        class Auth{

        }
        class Bank{

        }
        class Vehicle{

        }
        class Documents{

        }
        class Order{

        }
        class Profile{

        }
        class General{

        }
        class Country{

        }
        class Language{

        }
        class Location{

        }
    }
    class Extras {

    }
    class General{

    }
    class IntentKeys {

    }
    class SharedPreference {

    }

    class Util {

    }
}
